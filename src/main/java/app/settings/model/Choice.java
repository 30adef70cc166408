/*
 * Pairs a Value with a title that the constructor leaves null.
 */
package app.settings.model;

public class Choice {
    public String title;
    public Value value;

    public Choice(Value value) {
        this.value = value;
    }
}
