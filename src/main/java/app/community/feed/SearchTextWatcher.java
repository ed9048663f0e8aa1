package app.community.feed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the "Liked by" sheet from its first page on two or more characters, or on clearing the
 * field; one character does nothing.
 */
public class SearchTextWatcher implements TextWatcher {
    public final CommunityFragment fragment;

    public SearchTextWatcher(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The search in the sheet's field as it is sent: empty below two characters.
     */
    public static String searchOf(CommunityFragment fragment) {
        String search = fragment.searchClientEditText.getText().toString();
        return search.length() >= 2 ? search : "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to search until a post's likers are open.
        if (fragment.filterType == null || fragment.filterType.equals(""))
            return;
        if (s.length() >= 2 || s.length() == 0) {
            fragment.clientPage = 1;
            fragment.requestApi("postLikeList", fragment.pageNumber, fragment.filterType,
                    fragment.filterKeyword, fragment.filterLocation, String.valueOf(s), fragment.clientPage,
                    fragment.postType, fragment.statusFilter);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
