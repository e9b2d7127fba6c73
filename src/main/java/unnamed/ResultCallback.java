/*
 * Callback that receives one AdResult subtype when a load finishes.
 */
package unnamed;

public interface ResultCallback<Result extends AdResult> {

    void onResult(Result result);

}
