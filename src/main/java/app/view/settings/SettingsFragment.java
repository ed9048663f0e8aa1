package app.view.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.SessionPrefs;

public class SettingsFragment extends Fragment {

    /**
     * Set from the host activity in onAttach and cleared in onDetach; it is handed to each new
     * menu adapter.
     */
    public OnFragmentInteractionListener listener;

    public RelativeLayout profileCard;
    public TextView headerText, profileInfo, goalText, userName;
    public ImageView userImage;
    public RecyclerView settingsList;
    /**
     * Both lists are refilled in place by loadContacts; only contactEmails is passed to the menu
     * adapter.
     */
    public List<String> contactPhones = new ArrayList<>();
    public List<String> contactEmails = new ArrayList<>();
    public SettingsAdapter menuAdapter;
    /**
     * Last avatar URL loaded, which onResume compares with the saved preference to decide whether
     * to reload the image.
     */
    public String userImageUrl = "";
    public TextView copyrightLabel;
    public FCInfoDO fitnessCenter;
    public List<String> menuItems = new ArrayList<>();
    public TextView resetAppButton, termsButton;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds menuItems as a new list on every call and installs a fresh adapter, so the calls from
     * onCreateView and onResume never stack entries. Example: PT tab allowed, IS_YOGA not "1",
     * e-commerce off, rules shown, a login type other than the two member-ID ones, alternate menu
     * off and no package override gives View My Trainer, Notifications, My Subscriptions, the
     * medical-history label, Contact Us, Rules, Notices, Feedback or Complaints, Share this App,
     * Review this App, Logout.
     */
    public final void buildMenu() {
        menuItems = new ArrayList<>();
        // About Us goes first for this package; for any other package it is added further down
        // only when the PT tab is off, so with the PT tab on it is left out.
        if (AppApplication.packageName.equalsIgnoreCase("com.example.studioone")) {
            menuItems.add("About Us");
        }
        if (AppApplication.isPTTabAllowed) {
            // The IS_YOGA string resource set to "1" picks the instructor wording.
            if (getContext().getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1")) {
                menuItems.add("View My Instructor");
            } else {
                menuItems.add("View My Trainer");
            }
        }
        menuItems.add("Notifications");
        menuItems.add("My Subscriptions");
        menuItems.add(getResources().getString(R.string.lbl_setting_medical_history));
        if (AppApplication.isEcommerceAllowed) {
            menuItems.add("Order History");
        }
        if (!AppApplication.packageName.equalsIgnoreCase("com.example.studioone") && !AppApplication.isPTTabAllowed) {
            menuItems.add("About Us");
        }
        menuItems.add("Contact Us");
        if (!AppApplication.isRulesHidden) {
            menuItems.add("Rules");
            menuItems.add("Notices");
        }
        // Adds Notices even when isRulesHidden has left out the rules entries.
        if (AppApplication.packageName.equalsIgnoreCase("com.example.studiotwo")) {

            menuItems.add("Notices");
        }
        // Change Password is offered only for the two member-ID login types.
        if (SessionPrefs.getInstance().getFcLoginType().equals("MEMBER_ID_LOGIN") || SessionPrefs.getInstance().getFcLoginType().equals("SLIDER_MEMBER_ID_LOGIN")) {
            menuItems.add("Change Password");
        }

        menuItems.add("Feedback or Complaints");
        menuItems.add("Share this App");
        menuItems.add("Review this App");
        menuItems.add("Logout");

        // Each block from here clears and replaces the whole list, and they run in order, so a
        // later match wins: with useAlternateMenu on and the storefront package, the storefront
        // list remains. The package checks below read the context's package name, whereas the
        // earlier ones read AppApplication.packageName.
        if (AppApplication.useAlternateMenu) {
            menuItems.clear();
            menuItems.add("Notifications");
            menuItems.add("My Subscriptions");
            if (AppApplication.isEcommerceAllowed) {
                menuItems.add("Order History");
            }
            menuItems.add("Contact");
            menuItems.add("Write Us");
            menuItems.add("About Us");
            menuItems.add("Share this App");
            menuItems.add("Review this App");
            menuItems.add("Logout");
        }

        if (getContext().getPackageName().equalsIgnoreCase("com.example.coursehub")) {
            menuItems.clear();
            menuItems.add("My Courses");
            menuItems.add("Notifications");
            menuItems.add("My Subscriptions");
            if (AppApplication.isEcommerceAllowed) {
                menuItems.add("Order History");
            }
            menuItems.add("Contact Us");
            menuItems.add("Feedback or Complaints");
            menuItems.add("Share this App");
            menuItems.add("Review this App");
            menuItems.add("Logout");
        }

        if (getContext().getPackageName().equalsIgnoreCase("com.example.storefront")) {
            menuItems.clear();
            menuItems.add("About Us");
            menuItems.add("Notifications");
            menuItems.add("My Subscriptions");
            if (AppApplication.isEcommerceAllowed) {
                menuItems.add("Order History");
            }
            menuItems.add("Contact Us");
            menuItems.add("Feedback or Complaints");
            menuItems.add("Share this App");
            menuItems.add("Review this App");
            menuItems.add("Logout");
        }

        // The contactEmails object passed here is the same list that loadContacts later clears and
        // refills.
        menuAdapter = new SettingsAdapter(menuItems, getActivity(), listener, contactEmails);
        LinearLayoutManager itemsLayoutManager = new LinearLayoutManager(AppApplication.appContext);
        settingsList.setLayoutManager(itemsLayoutManager);
        settingsList.setItemAnimator(new DefaultItemAnimator());
        settingsList.setAdapter(menuAdapter);
        settingsList.setNestedScrollingEnabled(false);
        menuAdapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        resetAppButton = (TextView) rootView.findViewById(R.id.btnResetApp);
        termsButton = (TextView) rootView.findViewById(R.id.btnTerms);
        copyrightLabel = (TextView) rootView.findViewById(R.id.copyRightLabel);
        profileInfo = (TextView) rootView.findViewById(R.id.txtProfileInfo);
        goalText = (TextView) rootView.findViewById(R.id.txtGoal);

        settingsList = (RecyclerView) rootView.findViewById(R.id.settingsTable);
        profileCard = (RelativeLayout) rootView.findViewById(R.id.profileCard);
        userName = (TextView) rootView.findViewById(R.id.txtUserName);
        userImage = (ImageView) rootView.findViewById(R.id.userImage);

        headerText = (TextView) rootView.findViewById(R.id.txtHeader);
        userName.setText(Preferences.getInstance().getString(Preferences.userName, ""));

        userImageUrl = Preferences.getInstance().getString(Preferences.userDpUrl, "");
        String goal = Preferences.getInstance().getString(Preferences.goalKey, "");
        // No image request is made when no avatar URL is saved.
        if (!userImageUrl.equals("")) {
            AppUtils.loadImageWithCallback(getContext(), userImage, userImageUrl);
        }

        goalText.setText(goal);


        // Only the button is hidden when the PrivacyPolicy resource is empty; its click handler is
        // still attached below.
        if (getString(R.string.PrivacyPolicy).equals("")) {
            AppUtils.hideViews(termsButton);
        }

        profileCard.setOnClickListener(new ProfileClickListener(this));
        // Must follow the settingsList lookup, because buildMenu sets the list's layout manager
        // and adapter.
        buildMenu();

        AppUtils.applyBoldTypeface(getActivity(), headerText);
        AppUtils.applyRegularTypeface(getActivity(), profileInfo);
        AppUtils.applyLightTypeface(getActivity(), copyrightLabel, termsButton);


        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;


            // The version is appended to the label text inflated from the layout, so each new view
            // shows it once; if the package lookup fails the label keeps only that text.
            copyrightLabel.setText(copyrightLabel.getText().toString() + " \n Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        termsButton.setOnClickListener(new TermsClickListener(this));

        // A cached FCInfoDO fills the contact lists at once; otherwise they stay empty until
        // onSuccessEvent receives the API result.
        FCInfoDO fcInfo = AppApplication.fitnessCenterInfo;
        if (fcInfo == null) {
            FitnessCenterApi api = new FitnessCenterApi(getActivity());
            api.getFitnessCenterInfo(true);
        } else {
            fitnessCenter = fcInfo;
            loadContacts();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the saved avatar URL differs from the one last loaded.
        if (!userImageUrl.equals(Preferences.getInstance().getString(Preferences.userDpUrl, ""))) {
            userImageUrl = Preferences.getInstance().getString(Preferences.userDpUrl, "");
            AppUtils.loadImageWithCallback(getContext(), userImage, userImageUrl);
        }

        buildMenu();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; while the fragment is stopped, posted events do
        // not reach it.
        EventBus.getDefault().unregister(this);
    }

    public final void loadContacts() {
        // Clearing first leaves each list with exactly one entry after every call. fitnessCenter
        // must be set beforehand, as both callers do.
        contactEmails.clear();
        contactPhones.clear();
        contactEmails.add(fitnessCenter.getFitnessCenterEmail());
        contactPhones.add(fitnessCenter.getFitnessCenterMobile());
    }

    @Subscribe
    public void errorResponse(ErrorResponse errorResponse) {
        // A failed request only closes the progress dialog; the contact lists stay as they were.
        AppUtils.dismissProgressDialog(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSuccessEvent(FCInfoDO fcInfo) {
        AppUtils.dismissProgressDialog(getActivity());
        // Any FCInfoDO posted on the default bus while this fragment is started replaces the
        // current center and refreshes the contacts; the existing adapter is not rebuilt here.
        fitnessCenter = fcInfo;
        loadContacts();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }

}
