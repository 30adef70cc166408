/*
 * Supplies a ClassicsFooter as the default load-more footer for SmartRefreshLayout, through one
 * shared instance that holds no state.
 */
package app;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public final class DefaultSettingsSource
    implements DefaultRefreshFooterCreator
{

    public static final DefaultSettingsSource INSTANCE = new DefaultSettingsSource();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Builds a new footer from the given context on each call.
        return new ClassicsFooter(context);
    }
}
