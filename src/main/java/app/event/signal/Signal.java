/*
 * Has no fields or methods; an instance conveys nothing but its type.
 */
package app.event.signal;

public class Signal {
}
