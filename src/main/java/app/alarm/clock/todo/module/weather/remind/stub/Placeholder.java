/*
 * Empty class with no fields or methods.
 */
package app.alarm.clock.todo.module.weather.remind.stub;

public class Placeholder {

}
