package w.d.a.g.l.fitnesscenter;

import static org.junit.Assert.assertEquals;

import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Ui;

/** The studio offer call, which no screen of the tree makes (nothing subscribes to OfferDO): run through the service itself. */
@RunWith(RobolectricTestRunner.class)
public class FitnessCenterOfferJobsTest {

    /** Takes what the service posts, as a screen subscribed to OfferDO would. */
    public static class Receiver {
        public OfferDO offer;

        @Subscribe
        public void onOffer(OfferDO offer) {
            this.offer = offer;
        }
    }

    /** J37: getFCOffer fetches the studio's offer; PrefsManager posts it as an OfferDO with title, text and button. */
    @Test
    public void getFCOfferPostsTheOffer() {
        Ui.signIn();
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            new FitnessCenterApi(RuntimeEnvironment.getApplication()).getFCOffer();
            Ui.waitFor(() -> receiver.offer != null);
            assertEquals("Bring a friend", receiver.offer.getTitle());
            assertEquals("Your friend's first class is free", receiver.offer.getDescription());
            assertEquals("Claim", receiver.offer.getButtonTxt());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }
}
