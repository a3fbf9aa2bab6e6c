// Stands in for Play's TaskCompletionSource: a is its task.
package M2;

public final class h_2 {
    public final l_2 a = new l_2();
}
