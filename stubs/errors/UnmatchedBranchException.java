// Stand-in for Kotlin's NoWhenBranchMatchedException under its renamed name: the library type itself.
package errors;

public class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
}
