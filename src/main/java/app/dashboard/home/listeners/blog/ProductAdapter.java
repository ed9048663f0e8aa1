/*
 * Binds a list of OfferProductList records into RecyclerView rows, each drawn either as an offer
 * banner or as a product card inside the same inflated layout. onBindViewHolder hides both
 * sections and shows the one matching the record's type. For products, the listType string decides
 * whether the row shows an order status or a stock count, and a plain coin price or a discounted
 * one. Each card is tagged with its position and given an OfferClickListener built on this
 * adapter. Product rows also get a nested horizontal list of extra details with its own
 * ProductExtraDetailsAdapter.
 */
package app.dashboard.home.listeners.blog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.adapters.ProductExtraDetailsAdapter;
import app.util.AppUtils;
import app.util.Logger;

import com.zaldeto.arccustomerapp.model.home.OfferProductList;
import com.hnw.dancity.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Compared ignoring case against "redeemList" and "offerList"; any other value takes the
     * stock-count and discount branches. It must be non-null, since equalsIgnoreCase is called on
     * it during every product bind.
     */
    public String listType;
    public Context context;
    /**
     * Backs getItemCount and binding, so it must be non-null.
     */
    public List<OfferProductList> offers;
    public ProductAdapter(Context context, List<OfferProductList> offers,String listType) {
        this.context = context;
        this.offers = offers;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        View offerView = inflater.inflate(R.layout.offers_list_raw, parent, false);
        return new ProductViewHolder(offerView);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder.
        ProductViewHolder offerViewHolder = (ProductViewHolder) holder;
        try{
            // Hiding both sections first means a recycled row never shows an offer and a product
            // at once; only the matching section is shown again below.
            AppUtils.hideViews(offerViewHolder.offerLayout,offerViewHolder.productLayout);
            OfferProductList model = offers.get(position);
            // Only type "OFFER", ignoring case, is an offer; every other type is drawn as a
            // product. A null type throws and ends binding in the catch below.
            if(model.getType().equalsIgnoreCase("OFFER")){
                AppUtils.showViews(offerViewHolder.offerLayout);
                if(model.getImage()!=null && !model.getImage().equalsIgnoreCase("")){
                    AppUtils.loadImage(context,offerViewHolder.offerImage,model.getImage());
                }
                if(model.getButtonText()!= null && !model.getButtonText().equalsIgnoreCase("")){
                    AppUtils.showViews(offerViewHolder.buttonText);
                    offerViewHolder.buttonText.setText(model.getButtonText());
                }
                else{
                    AppUtils.hideViews(offerViewHolder.buttonText);
                }
            }
            else {
                AppUtils.showViews(offerViewHolder.productLayout);
                if (model.getImage() != null && !model.getImage().equalsIgnoreCase("")) {
                    AppUtils.loadImage(context, offerViewHolder.productImage, model.getImage());
                }
                // The name is set to "" rather than hidden, so the view keeps its space and a
                // recycled row does not keep an earlier product's name.
                if (model.getName() != null && !model.getName().equalsIgnoreCase("")) {
                    offerViewHolder.productName.setText(model.getName());
                }
                else{
                    offerViewHolder.productName.setText("");
                }
                if (model.getDescription() != null && !model.getDescription().equalsIgnoreCase("")) {
                    AppUtils.showViews(offerViewHolder.productDescription);
                    offerViewHolder.productDescription.setText(model.getDescription());
                } else {
                    AppUtils.hideViews(offerViewHolder.productDescription);
                }

                // The switch matches exactly and is case-sensitive. "NOTAPPLICABLE", any unknown
                // value and null all hide the icon.
                if (model.getProductType() != null) {
                    switch (model.getProductType()) {
                        case "VEG":
                            offerViewHolder.productTypeImage.setImageResource(R.drawable.vegetarian_food_icon);
                            break;
                        case "NONVEG":
                            offerViewHolder.productTypeImage.setImageResource(R.drawable.non_vegetarian_food_icon);
                            break;
                        case "VEGAN":
                            offerViewHolder.productTypeImage.setImageResource(R.drawable.vegan_food_icon);
                            break;
                        case "NOTAPPLICABLE":
                            AppUtils.hideViews(offerViewHolder.productTypeImage);
                            break;
                        default:
                            AppUtils.hideViews(offerViewHolder.productTypeImage);
                    }
                } else {
                    AppUtils.hideViews(offerViewHolder.productTypeImage);
                }

                // In a redeem list the stock count is always hidden. A non-empty order status is
                // shown on a gray background; otherwise the redeem text is hidden too.
                if(listType.equalsIgnoreCase("redeemList")){
                    AppUtils.hideViews(offerViewHolder.stockCount);
                    if(model.getOrderStatus()!= null && !model.getOrderStatus().equalsIgnoreCase("")){
                        offerViewHolder.redeemText.setBackgroundColor(context.getResources().getColor(sdk.chat.ui.R.color.gray));
                        offerViewHolder.redeemText.setText(model.getOrderStatus());
                    }
                    else{
                        AppUtils.hideViews(offerViewHolder.stockCount,offerViewHolder.redeemText);
                    }
                }
                else{
                    // A stock of "0" gives red "Out of Stock". Otherwise the trimmed value is
                    // parsed, so "3" gives red "3 in Stock" and "12" gives green "12 in Stock". A
                    // non-numeric value makes parseInt throw, and binding ends in the catch below.
                    if(model.getStockCount()!= null && !model.getStockCount().equalsIgnoreCase("")){
                        AppUtils.showViews(offerViewHolder.stockCount);
                        if(model.getStockCount().equalsIgnoreCase("0")){
                            offerViewHolder.stockCount.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.red));
                            offerViewHolder.stockCount.setText("Out of Stock");
                        }
                        else{
                            if(Integer.parseInt(model.getStockCount().trim())<=5){
                                offerViewHolder.stockCount.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.red));
                                offerViewHolder.stockCount.setText(model.getStockCount()+" in Stock");
                            }
                            else {
                                offerViewHolder.stockCount.setTextColor(context.getResources().getColor(R.color.green));
                                offerViewHolder.stockCount.setText(model.getStockCount() + " in Stock");
                            }
                        }
                    }
                    else{
                        AppUtils.hideViews(offerViewHolder.stockCount);
                    }
                }

                // An offer list shows only the coin price and hides the old price.
                if(listType.equalsIgnoreCase("offerList")){
                    AppUtils.hideViews(offerViewHolder.oldPrice);
                    AppUtils.showViews(offerViewHolder.newPrice);
                    offerViewHolder.newPrice.setText(model.getCoins());
                }
                else {
                    // Empty, "0.00" and "None" mean no discount and are compared exactly,
                    // case-sensitive. Any other value becomes the shown price with the coins as
                    // the old price, so coins "100" and discount "80" show 80 above an old price
                    // of 100. The value must be non-null, since equals is called on it.
                    String discountCoins = model.getDiscountCoins();
                    if (discountCoins.equals("") || discountCoins.equals("0.00") || discountCoins.equals("None")) {
                        offerViewHolder.newPrice.setText(model.getCoins());
                        offerViewHolder.oldPrice.setVisibility(View.GONE);
                    } else {
                        offerViewHolder.newPrice.setText(discountCoins);
                        offerViewHolder.oldPrice.setVisibility(View.VISIBLE);
                        offerViewHolder.oldPrice.setText(model.getCoins());
                    }
                }

                // A fresh horizontal layout manager and ProductExtraDetailsAdapter are created on
                // every bind, so a recycled row shows the current record's details.
                // setHasFixedSize(true) lets the inner list skip re-measuring on content changes,
                // and with nested scrolling off its scrolls are not passed to an enclosing
                // scrolling parent.
                if(model.getExtraDetails()!=null && model.getExtraDetails().size()>0){
                    AppUtils.showViews(offerViewHolder.extraDetailsList);
                    offerViewHolder.extraDetailsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    offerViewHolder.extraDetailsList.setHasFixedSize(true);
                    offerViewHolder.extraDetailsList.setNestedScrollingEnabled(false);
                    ProductExtraDetailsAdapter extraDetailsAdapter = new ProductExtraDetailsAdapter(context,model.getExtraDetails());
                    offerViewHolder.extraDetailsList.setAdapter(extraDetailsAdapter);
                }
                else{
                    AppUtils.hideViews(offerViewHolder.extraDetailsList);
                }
            }
            // Tag and listener are set for both offer and product rows; OfferClickListener
            // receives this adapter, and the position travels in the tag.
            offerViewHolder.cardContainer.setTag(position);
            offerViewHolder.cardContainer.setOnClickListener(new OfferClickListener(this));
        }
        catch (Exception e){
            // Only the message is logged, so fields bound before the failure stay and the rest
            // keep what the recycled row held.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public CardView cardContainer;
        public LinearLayout offerLayout,productDetailsLayout,productLayout;
        public ImageView offerImage,productImage,productTypeImage;
        public RelativeLayout priceLayout;
        public TextView buttonText,productName,productDescription,oldPrice,newPrice,stockCount,redeemText;
        public RecyclerView extraDetailsList;
        /**
         * Runs once per created row, so lookups and typefaces are not repeated on rebinds; it
         * reads context from the enclosing adapter instance.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(sdk.chat.ui.R.id.container);
            offerLayout = itemView.findViewById(R.id.linearOffer);
            offerImage = itemView.findViewById(R.id.offersImg);
            buttonText = itemView.findViewById(R.id.buttonTxt);
            productLayout = itemView.findViewById(R.id.linearProduct);
            productImage = itemView.findViewById(R.id.productImg);
            productDetailsLayout = itemView.findViewById(R.id.linearProductDetails);
            productName = itemView.findViewById(R.id.txtProdName);
            productTypeImage = itemView.findViewById(R.id.productTypeImg);
            productDescription = itemView.findViewById(R.id.txtProdDesc);
            priceLayout = itemView.findViewById(R.id.relativePrice);
            oldPrice = itemView.findViewById(R.id.txtOldPrice);
            newPrice = itemView.findViewById(R.id.txtNewPrice);
            stockCount = itemView.findViewById(R.id.txtStockCount);
            extraDetailsList = itemView.findViewById(R.id.rvExtraDetails);
            redeemText = itemView.findViewById(R.id.txtRedeem);


            // Typefaces are applied once per created row here rather than on each bind.
            AppUtils.applySemiboldTypeface(context,buttonText,newPrice);
            AppUtils.applyBoldTypeface(context,productName,redeemText);
            AppUtils.applyRegularTypeface(context,productDescription,stockCount);
            AppUtils.applyLightTypeface(context,oldPrice);
        }
    }
}
