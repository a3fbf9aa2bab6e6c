// Stands in for Play's OnCompleteListener.
package M2;

public interface OnCompleteListener {
    void onComplete(l_2 task);
}
