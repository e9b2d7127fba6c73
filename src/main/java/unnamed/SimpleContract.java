/*
 * Declares a view and presenter pair that add nothing to what FloatingView defines.
 */
package unnamed;

public interface SimpleContract {

    interface View2 extends FloatingView.View2 {}

    interface Presenter extends FloatingView.Presenter<View2> {}
}
