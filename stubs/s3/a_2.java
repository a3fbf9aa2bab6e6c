// Stands in for Play's ReviewInfo.
package s3;

public abstract class a_2 {
}
