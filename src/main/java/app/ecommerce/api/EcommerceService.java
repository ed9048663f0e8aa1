/*
 * Issues e-commerce requests through one shared, Retrofit-generated EcommerceInterface and hands
 * each reply to a per-request Callback class, which unpacks it and calls this instance's
 * ResultListener. Each request method reads the stored user id from Preferences, adds the API key
 * and the form content type, and enqueues the call asynchronously. Results therefore arrive only
 * through the listener, which must be set before any request is enqueued.
 */
package app.ecommerce.api;

import android.content.Context;

import app.network.RetrofitProvider;
import app.util.Preferences;
import app.util.Constants;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.CartListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderHistoryListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderPaymentDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductDetailsDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductPincodeVerification;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreInfoDO;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.ecommerce.interfaces.EcommerceInterface;

import retrofit2.Call;

public class EcommerceService {

    /**
     * Created once when the class loads and shared by all instances.
     */
    public static EcommerceInterface api = RetrofitProvider.getRetrofit().create(EcommerceInterface.class);
    /**
     * Only getProductList stores its call here, which makes it the one request that can be
     * cancelled through this field; each later call replaces the reference.
     */
    public static Call<BaseResponseDO> currentCall;
    /**
     * This field is static, so each new instance overwrites the context that all callbacks use for
     * toasts.
     */
    public static Context context;

    /**
     * onError receives a short tag that names the failed request.
     */
    public interface ResultListener {
        void onProductList(ProductListDO model);

        void onProductDetails(ProductDetailsDO model);

        void onProductPincodeVerification(ProductPincodeVerification model);

        void onCartList(CartListDO clDO);

        void onAddUpdateCart(BaseResponseDO model);

        void onDeleteCart(BaseResponseDO model);

        void onClearCart(BaseResponseDO model);

        void onAddressList(AddressListDO model);

        void onAddAddress(BaseResponseDO model);

        void onDeleteAddress(BaseResponseDO model);

        void onOrderPayment(OrderPaymentDO model);

        void onOrderHistoryList(OrderHistoryListDO model);

        void onStoreList(StoreListDO model);

        void onStoreInfo(StoreInfoDO model);

        void onPaymentStatus(PaymentStatusDO model);

        void onError(String from);
    }

    public EcommerceService(Context context) {
        EcommerceService.context = context;
        context.getClass().getName();
    }

    /**
     * Callbacks read this field only when the reply arrives, so reassigning it before then sends
     * the reply to the new listener.
     */
    public ResultListener listener;

    public void getProductList(String pageNo, String limit, String storeId, int categeoryId) {
        // The stored user id, or an empty string if none is saved, goes in both the third and the
        // last argument positions.
        currentCall = api.productList(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, ""), pageNo, limit, storeId, categeoryId, Preferences.getInstance().getString(Preferences.userId, ""));
        currentCall.enqueue(new ProductListCallback(this));
    }

    public void getProductDetail(String pageNo, String limit, String productId) {
        api.productDetail(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, ""), pageNo, limit, productId, Preferences.getInstance().getString(Preferences.userId, "")).enqueue(new ProductDetailCallback(this));
    }

    public void addUpdateProductCart(String productQty, String productId, String productSizeId, String productColorId) {
        // The argument order differs from this method's parameters: the color id comes before the
        // quantity.
        api.addUpdateProductCart(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, ""), productColorId, productQty, productId, productSizeId).enqueue(new AddUpdateCartCallback(this));
    }

    public void clearCart() {
        api.clearCart(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "")).enqueue(new ClearCartCallback(this));
    }
}
