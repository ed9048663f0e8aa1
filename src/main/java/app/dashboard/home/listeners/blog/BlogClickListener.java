/*
 * Handles taps on blog cards. The card's tag gives the position in the adapter's blogs list, and
 * the blog's type decides the action. Tab types are reported to the adapter's callback, and "WEB"
 * copies the blog's link fields into a WebLinkDO. Any non-empty type then goes to
 * AppUtils.buildScreenIntent, whose intent is started when it is non-null.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

public class BlogClickListener implements View.OnClickListener {
    public final BlogsAdapter adapter;

    public BlogClickListener(BlogsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        BlogsDO data = adapter.blogs.get(position);
        String blogType = data.getType();
        // A null or empty type does nothing.
        if (blogType != null && !blogType.equalsIgnoreCase("")) {
            WebLinkDO obj = new WebLinkDO();
            if (blogType.equalsIgnoreCase("COMMUNITY_TAB")
                    || blogType.equalsIgnoreCase("PT_TAB")
                    || blogType.equalsIgnoreCase("SERVICE_TAB")
                    || blogType.equalsIgnoreCase("COACH_TAB")
                    || blogType.equalsIgnoreCase("SHOP_TAB")) {
                // Reports the position and type, then still goes on to build an intent below.
                adapter.listener.onResult(position, blogType);
            } else if (blogType.equalsIgnoreCase("WEB")) {
                obj.setBlogId(data.getBlogId());
                obj.setWebURL(data.getWebURL());
                obj.setBlogBody(data.getBlogBody());
                obj.setBlogTitle(data.getBlogTitle());
                obj.setBlogSubTitle(data.getBlogSubTitle());
                obj.setAppendData(data.getAppendData());
                obj.setIsExternalLink(data.getIsExternalLink());
            }

            // For types other than "WEB", the WebLinkDO passed here is newly created with no
            // fields set.
            Intent intent = AppUtils.buildScreenIntent(adapter.context, blogType, data.getBlogId(), data.getCategory(), data.getCustomerUserType(), obj);
            if (intent != null) {
                adapter.context.startActivity(intent);
            }
        }
    }
}
