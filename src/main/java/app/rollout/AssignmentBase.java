package app.rollout;

import encoderconfig.EncoderRegistry;
import encoderimpl.DataEncoderBuilder;

public abstract class AssignmentBase {
    public static final int TYPE_NONE;

    static {
        TYPE_NONE = 0;
        // Registers the same encoder for the base type and the rollout assignment.
        EncoderRegistry config = new DataEncoderBuilder();
        config.registerEncoder(AssignmentBase.class, RolloutAssignmentEncoder.INSTANCE);
        config.registerEncoder(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
    }
}
