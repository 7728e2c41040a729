// Stand-in for Firebase's generated rollout-assignment encoder (not served): the one shared instance AssignmentBase registers.
package app.rollout;

public final class RolloutAssignmentEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
}
