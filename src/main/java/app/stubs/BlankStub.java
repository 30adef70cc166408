/*
 * Empty class with no fields or methods; it holds no state.
 */
package app.stubs;

public class BlankStub {}
