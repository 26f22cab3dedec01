/*
 * onCreate makes a vertical list the whole content, adds an offers listener to the repository and
 * then launches LicenseOffersLoader in the lifecycle scope. Each time the listener fires,
 * showOffers rebuilds the rows from the repository's current offers, taking the primary and the
 * alternative item of the monthly, yearly and lifetime plans, so there are at most six rows.
 */
package dralalio.launcher.purchase.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.MultiLambda;
import app.PurchaseInfo;
import app.PurchaseState;
import app.core.LicenseOfferOptions;
import app.core.LicenseOffersLoader;
import app.core.LicenseOffersUiState;
import app.core.LicenseRepository;
import app.core.Launcher;
import app.core.OfferItem;
import app.core.StripePurchaseClient;

import dralalio.launcher.R;
import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The screen that offers the Pro purchase, in its plainest form: the offers of the purchase
 * backend, one row each; a row's click is MultiLambda kind 0 and opens the backend's checkout.
 */
public class PurchaseProActivity extends AppCompatActivity {
    public final LicenseRepository repository = new LicenseRepository(this, new StripePurchaseClient());
    private LinearLayout offerRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offerRows = new LinearLayout(this);
        offerRows.setOrientation(LinearLayout.VERTICAL);
        setContentView(offerRows);
        repository.getOfferListeners().add((Function0<Unit>) () -> {
            showOffers(repository.getLicenseOffers());
            return Unit.INSTANCE;
        });
        // lifecycleScope cancels the loader when the activity is destroyed.
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LicenseOffersLoader(repository, new ArrayList<>()), 3);
    }

    private void showOffers(LicenseOffersUiState offers) {
        // Clearing first makes every update replace the rows rather than append to them; null
        // offers leave the list empty.
        offerRows.removeAllViews();
        if (offers != null) {
            for (LicenseOfferOptions options : new LicenseOfferOptions[] {offers.monthly, offers.yearly, offers.lifetime}) {
                if (options != null) {
                    addRow(options.primary);
                    addRow(options.alternative);
                }
            }
        }
    }

    private void addRow(OfferItem offer) {
        // A plan may lack either item; a null one adds no row.
        if (offer == null) {
            return;
        }
        TextView row = new TextView(this);
        row.setText(getString(offer.type == ProLicenseType.YEARLY ? R.string.pro_license_yearly : R.string.pro_license_lifetime) + " " + offer.price);
        row.setOnClickListener(view -> {
            // The type name is lower-cased with Locale.ROOT, so YEARLY always becomes "yearly"
            // whatever the device language; this runs before the offer's own onPurchase.
            new MultiLambda(0, new PurchaseState(this)).invoke(view, new PurchaseInfo(offer.type.name().toLowerCase(Locale.ROOT)));
            offer.onPurchase.invoke(offer.type);
        });
        offerRows.addView(row);
    }
}
