/*
 * Renders past order lines, each a CartList, as read-only cards showing product image, name,
 * variant, quantity, price, payment and delivery status, store name and dates. onCreateViewHolder
 * inflates one row and OrderViewHolder caches its views. onBindViewHolder fills them, hides any
 * label whose data is missing, then sizes two wrapper layouts from the visibility of their
 * children. The only interaction is a tap on the card, which OrderItemClickListener turns into a
 * product details screen using the row position stored as the container's tag.
 */
package app.ecommerce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;
import app.util.AppUtils;
import app.util.Logger;
import com.hnw.dancity.R;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Public so OrderItemClickListener can read the context and look up the tapped item.
     */
    public Context context;
    /**
     * Held as passed; changes to this list show only after the host notifies the adapter.
     */
    public ArrayList<CartList> cartItems;

    public OrderHistoryAdapter(Context context, ArrayList<CartList> cartItems) {
        this.context = context;
        this.cartItems = cartItems;
    }

    @Override
    public int getItemCount() {
        // Counted from cartItems on every call; the list must be non-null.
        return cartItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;

        try {

            // A position outside the list throws here and ends up in the catch below.
            CartList cartItem = cartItems.get(position);

            // A null, empty or bare static prefix URL gets the placeholder, which also replaces a
            // recycled card's old image.
            if (cartItem.getProductVariantImg() != null &&
                    !cartItem.getProductVariantImg().equalsIgnoreCase("") &&
                    !cartItem.getProductVariantImg().equalsIgnoreCase("https://www.app-media.example/static/")) {
                AppUtils.loadImage(context, orderViewHolder.productImage, cartItem.getProductVariantImg());
            } else {
                orderViewHolder.productImage.setImageResource(R.drawable.image_placeholder);
            }

            if (cartItem.getProductName() != null && !cartItem.getProductName().equalsIgnoreCase("")) {
                AppUtils.showViews(orderViewHolder.productName);
                orderViewHolder.productName.setText(cartItem.getProductName());
            } else {
                AppUtils.hideViews(orderViewHolder.productName);
            }

            // Variant is color and size joined by " , ", e.g. "Blue" and "L" give "Blue , L"; the
            // label hides when both are missing.
            StringBuilder variant = new StringBuilder();
            if (cartItem.getProductVariantColorName() != null && !cartItem.getProductVariantColorName().equalsIgnoreCase("")) {
                variant.append(cartItem.getProductVariantColorName());
            }

            if (cartItem.getProductVariantSizeName() != null && !cartItem.getProductVariantSizeName().equalsIgnoreCase("")) {
                variant.append(variant.length() > 0 ? (" , " + cartItem.getProductVariantSizeName()) : cartItem.getProductVariantSizeName());
            }

            if (variant.length() > 0) {
                AppUtils.showViews(orderViewHolder.variantText);
                orderViewHolder.variantText.setText(variant);
            } else {
                AppUtils.hideViews(orderViewHolder.variantText);
            }

            // Unlike the cart row, a missing quantity hides the label instead of showing a
            // default.
            if (cartItem.getQuantity() != null && !cartItem.getQuantity().equalsIgnoreCase("")) {
                AppUtils.showViews(orderViewHolder.quantityText);
                orderViewHolder.quantityText.setText("Quantity : " + cartItem.getQuantity());
            } else {
                AppUtils.hideViews(orderViewHolder.quantityText);
            }

            // Total price is prefixed with "Rs. " as given, with no numeric formatting; its
            // visibility feeds the wrapper check below.
            if (cartItem.getTotalPrice() != null && !cartItem.getTotalPrice().equalsIgnoreCase("")) {
                AppUtils.showViews(orderViewHolder.priceText);
                orderViewHolder.priceText.setText("Rs. " + cartItem.getTotalPrice());
            } else {
                AppUtils.hideViews(orderViewHolder.priceText);
            }

            // Payment codes map to fixed labels and colors: "PI" is Paid in blue, "PD" is Pending
            // in the errorToast color, "CN" is Cancelled and "FL" is Failed in red, and any other
            // value or null hides the label. Matching ignores case, so "pi" also counts.
            if (cartItem.getPaymentStatus() != null && cartItem.getPaymentStatus().equalsIgnoreCase("PI")) {
                AppUtils.showViews(orderViewHolder.paymentStatusText);
                orderViewHolder.paymentStatusText.setText("Payment Status: Paid");
                orderViewHolder.paymentStatusText.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.blue));
            } else if (cartItem.getPaymentStatus() != null && cartItem.getPaymentStatus().equalsIgnoreCase("PD")) {
                AppUtils.showViews(orderViewHolder.paymentStatusText);
                orderViewHolder.paymentStatusText.setText("Payment Status: Pending");
                orderViewHolder.paymentStatusText.setTextColor(context.getResources().getColor(R.color.errorToast));
            } else if (cartItem.getPaymentStatus() != null && cartItem.getPaymentStatus().equalsIgnoreCase("CN")) {
                AppUtils.showViews(orderViewHolder.paymentStatusText);
                orderViewHolder.paymentStatusText.setText("Payment Status: Cancelled");
                orderViewHolder.paymentStatusText.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.red));
            }  else if (cartItem.getPaymentStatus() != null && cartItem.getPaymentStatus().equalsIgnoreCase("FL")) {
                AppUtils.showViews(orderViewHolder.paymentStatusText);
                orderViewHolder.paymentStatusText.setText("Payment Status: Failed");
                orderViewHolder.paymentStatusText.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.red));
            } else {
                AppUtils.hideViews(orderViewHolder.paymentStatusText);
            }

            // Runs after price and payment status are bound because it reads their visibility: the
            // wrapper shows if either child is visible and hides when both are gone.
            if (orderViewHolder.priceText.getVisibility() == View.VISIBLE ||
                    orderViewHolder.paymentStatusText.getVisibility() == View.VISIBLE) {
                AppUtils.showViews(orderViewHolder.pricePaymentLayout);
            } else {
                AppUtils.hideViews(orderViewHolder.pricePaymentLayout);
            }

            // Store name shows only when present; this card has no category label.
            if (cartItem.getProductStoreName() != null && !cartItem.getProductStoreName().equalsIgnoreCase("")) {
                AppUtils.showViews(orderViewHolder.storeNameText);
                orderViewHolder.storeNameText.setText(cartItem.getProductStoreName());
            } else {
                AppUtils.hideViews(orderViewHolder.storeNameText);
            }

            // The status gets an upper-case first letter and a lower-case rest, e.g. "PENDING"
            // becomes "Pending" and "out for delivery" becomes "Out for delivery".
            if (cartItem.getDeliveryStatus() != null && !cartItem.getDeliveryStatus().equalsIgnoreCase("")) {
                AppUtils.showViews(orderViewHolder.deliveryStatusText);
                orderViewHolder.deliveryStatusText.setText("Delivery Status: " + cartItem.getDeliveryStatus().substring(0, 1).toUpperCase() + cartItem.getDeliveryStatus().substring(1).toLowerCase());
                // Any case of "CANCEL" or "PENDING" is red and every other non-empty status is
                // blue; each branch sets a color, so a recycled card never keeps an old one.
                if (cartItem.getDeliveryStatus() != null && cartItem.getDeliveryStatus().equalsIgnoreCase("CANCEL")) {
                    orderViewHolder.deliveryStatusText.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.red));
                } else if (cartItem.getDeliveryStatus() != null && cartItem.getDeliveryStatus().equalsIgnoreCase("PENDING")) {
                    orderViewHolder.deliveryStatusText.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.red));
                } else {
                    orderViewHolder.deliveryStatusText.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.blue));
                }
            } else {
                AppUtils.hideViews(orderViewHolder.deliveryStatusText);
            }

            // Dates are shown as received after "Ordered on " and "Delivered on "; no date parsing
            // happens here.
            if (cartItem.getOrderDate() != null && !cartItem.getOrderDate().equalsIgnoreCase("")) {
                AppUtils.showViews(orderViewHolder.orderDateText);
                orderViewHolder.orderDateText.setText("Ordered on " + cartItem.getOrderDate());
            } else {
                AppUtils.hideViews(orderViewHolder.orderDateText);
            }

            if (cartItem.getDeliveryDate() != null && !cartItem.getDeliveryDate().equalsIgnoreCase("")) {
                AppUtils.showViews(orderViewHolder.deliveryDateText);
                orderViewHolder.deliveryDateText.setText("Delivered on " + cartItem.getDeliveryDate());
            } else {
                AppUtils.hideViews(orderViewHolder.deliveryDateText);
            }

            // Also depends on the date labels being bound first: with both dates the layout gets
            // weight sum 1.0 and the divider shows, and with neither the whole layout hides.
            if (orderViewHolder.orderDateText.getVisibility() == View.VISIBLE &&
                    orderViewHolder.deliveryDateText.getVisibility() == View.VISIBLE) {
                orderViewHolder.deliveryLayout.setWeightSum(1.0f);
                AppUtils.showViews(orderViewHolder.deliveryLayout, orderViewHolder.divider);
            } else if (orderViewHolder.orderDateText.getVisibility() == View.VISIBLE ||
                    orderViewHolder.deliveryDateText.getVisibility() == View.VISIBLE) {
                // Only one of the two dates is shown: half weight, no divider
                orderViewHolder.deliveryLayout.setWeightSum(0.5f);
                AppUtils.showViews(orderViewHolder.deliveryLayout);
                AppUtils.hideViews(orderViewHolder.divider);
            } else {
                AppUtils.hideViews(orderViewHolder.deliveryLayout);
            }

            // OrderItemClickListener reads this tag back; it is reset on each bind so a recycled
            // card points at its current item.
            orderViewHolder.container.setTag(position);
            orderViewHolder.container.setOnClickListener(new OrderItemClickListener(this));

        } catch (Exception e) {
            // Any binding exception is logged and swallowed, and the rest of the card keeps
            // whatever it held before.
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView adds the row; viewType is unused
        // since all rows share one layout.
        View orderHistoryView = LayoutInflater.from(context).inflate(R.layout.layout_order_history_list_raw, parent, false);
        return new OrderViewHolder(orderHistoryView);
    }

    /**
     * Caches every row view once; the container's id comes from sdk.chat.ui.R and the others from
     * the app's R.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public ImageView productImage;
        public TextView productName;
        public TextView variantText;
        public TextView quantityText;
        public RelativeLayout pricePaymentLayout;
        public TextView priceText;
        public TextView paymentStatusText;
        public TextView storeNameText;
        public TextView orderDateText;
        public LinearLayout deliveryLayout;
        public View divider;
        public TextView deliveryDateText;
        public TextView deliveryStatusText;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            productImage = itemView.findViewById(R.id.imgProduct);
            productName = itemView.findViewById(R.id.lblProductName);
            variantText = itemView.findViewById(R.id.lblProductVariant);
            quantityText = itemView.findViewById(R.id.lblProductQty);
            pricePaymentLayout = itemView.findViewById(R.id.lytPricePaymentStatus);
            priceText = itemView.findViewById(R.id.lblPrice);
            paymentStatusText = itemView.findViewById(R.id.lblPaymentStatus);
            storeNameText = itemView.findViewById(R.id.lblStoreName);
            orderDateText = itemView.findViewById(R.id.lblOrderDate);
            deliveryLayout = itemView.findViewById(R.id.lytOrderDelivery);
            divider = itemView.findViewById(R.id.div);
            deliveryDateText = itemView.findViewById(R.id.lblDeliveryDate);
            deliveryStatusText = itemView.findViewById(R.id.lblDeliveryStatus);
        }
    }
}
