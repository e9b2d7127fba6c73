/*
 * Declares a view and presenter pair that add nothing to what FloatingView already defines.
 */
package unnamed;

public interface EmptyContract {

    interface View2 extends FloatingView.View2 {
    }

    interface Presenter extends FloatingView.Presenter<View2> {
    }
}
