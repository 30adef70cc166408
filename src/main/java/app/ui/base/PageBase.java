/*
 * Empty abstract class with no members; only its type is shared.
 */
package app.ui.base;

public abstract class PageBase {
}
