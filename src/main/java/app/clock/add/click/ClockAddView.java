/*
 * Empty interface; ClockAddPresenter casts every instance it receives to ClockAddActivity.
 */
package app.clock.add.click;

public interface ClockAddView {
    
}
