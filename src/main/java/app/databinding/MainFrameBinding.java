/*
 * Binds the main frame layout. mapBindings fills four slots: the root LinearLayout, a navigation
 * include, a top bar and a content FrameLayout, and the private constructor passes the last three
 * to AbstractTopBinding. The navigation include is listed in sViewsWithIds rather than as an
 * included layout, so its slot holds a plain View. bindNavigation therefore builds a
 * NavigationBarBinding by looking up that view's eight children by ID. Binding state is a single
 * dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class MainFrameBinding extends AbstractTopBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Because include_navigation is mapped here as an ordinary ID, slot 1 receives the
        // include's root View, not a binding.
        sViewsWithIds.put(R.id.include_navigation, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.flContent, 3);
    }

    public long mDirtyFlags = -1L;

    // views

    public final android.widget.LinearLayout rootLayout;

    public MainFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , bindNavigation(bindings[1])
            , (com.allevia.clock.todo.view.BaseTopView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included navigation bar; fails naming the first view that is missing.
    private static NavigationBarBinding bindNavigation(Object include) {
        // A null include returns null instead of throwing; only an include that is present has its
        // children checked.
        if (include == null) {
            return null;
        }
        View navigationRoot = (View) include;
        // missingId is updated just before each lookup, so whenever a lookup returns null it
        // already names that view. For example, if the alarm and clock icons are found but the
        // note icon is not, missingId is iv_navigation_note when control reaches the throw.
        int missingId = R.id.iv_navigation_alarm;
        AppCompatImageView alarmIcon = navigationRoot.findViewById(R.id.iv_navigation_alarm);
        if (alarmIcon != null) {
            missingId = R.id.iv_navigation_clock;
            AppCompatImageView clockIcon = navigationRoot.findViewById(R.id.iv_navigation_clock);
            if (clockIcon != null) {
                missingId = R.id.iv_navigation_note;
                AppCompatImageView noteIcon = navigationRoot.findViewById(R.id.iv_navigation_note);
                if (noteIcon != null) {
                    missingId = R.id.iv_navigation_setting;
                    AppCompatImageView settingIcon = navigationRoot.findViewById(R.id.iv_navigation_setting);
                    if (settingIcon != null) {
                        missingId = R.id.navigation_alarm;
                        LinearLayout alarmTab = navigationRoot.findViewById(R.id.navigation_alarm);
                        if (alarmTab != null) {
                            missingId = R.id.navigation_clock;
                            LinearLayout clockTab = navigationRoot.findViewById(R.id.navigation_clock);
                            if (clockTab != null) {
                                missingId = R.id.navigation_notes;
                                LinearLayout notesTab = navigationRoot.findViewById(R.id.navigation_notes);
                                if (notesTab != null) {
                                    missingId = R.id.navigation_setting;
                                    LinearLayout settingTab = navigationRoot.findViewById(R.id.navigation_setting);
                                    if (settingTab != null) {
                                        // The include root is cast to LinearLayout, so a different
                                        // root type throws ClassCastException. The four icons and
                                        // then the four tabs are passed in alarm, clock, note,
                                        // setting order.
                                        return new NavigationBarBinding((LinearLayout) navigationRoot, alarmIcon,
                                                clockIcon, noteIcon, settingIcon, alarmTab, clockTab, notesTab,
                                                settingTab);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its
        // package:type/name form for the message.
        String resourceName = navigationRoot.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
