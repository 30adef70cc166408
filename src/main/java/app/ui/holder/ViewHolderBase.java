/*
 * Empty abstract class with no members; only its type is shared.
 */
package app.ui.holder;

public abstract class ViewHolderBase {
}
