/*
 * Holds one rollout assignment as an immutable value: rollout, variant, parameter key, parameter
 * value and template version. Equality, hashing and toString all use these five fields, so equal
 * assignments collapse into one entry when used as set or map keys.
 */
package app.rollout;

public final class RolloutAssignment extends AssignmentBase {

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    /**
     * Equal only when all four strings match and the template versions are the same number.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AssignmentBase) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) ((AssignmentBase) obj);
            if (this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the rolloutId hash XOR 1000003, multiplies by 1000003, and XORs in each
        // later string hash in turn.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // Folds the long into 32 bits by XORing its high and low halves into the hash; for version
        // 5 the high half is 0, so the result is hash ^ 5.
        return (int) (((int) (version >>> 32)) ^ (hashCode ^ ((int) version)));
    }

    /**
     * For example: RolloutAssignment{rolloutId=r, variantId=v, parameterKey=k, parameterValue=p,
     * templateVersion=5}.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        return sb.append(this.templateVersion).append("}").toString();
    }
}
