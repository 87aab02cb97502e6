package renren.frame.com.yjt.urgency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MapSelectAddressAct;

/**
 * The place picker of EmerMessageSaveAct: MapSelectAddressAct, with the two address lines passed
 * in and returned as "address1" (place name) and "address2" (street address) next to its
 * "latitude" and "longitude".
 */
public class EmerMapSelectAddressAct extends MapSelectAddressAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MapSelectAddressAct shows its "address" extra in the first line.
        getIntent().putExtra("address", getIntent().getStringExtra("address1"));
        // The "address" extra must be put before this call, since the parent reads its intent
        // here. address_second is filled after it because the layout exists only once the parent
        // has built it.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.address_second)).setText(getIntent().getStringExtra("address2"));
    }

    @Override
    public void onClick(View view) {
        // The confirm button returns the starting intent, so the lines are put on it first.
        if (view.getId() == R.id.btnOk) {
            getIntent().putExtra("address1", ((TextView) findViewById(R.id.address_first)).getText().toString());
            getIntent().putExtra("address2", ((TextView) findViewById(R.id.address_second)).getText().toString());
        }
        // Every click, the confirm button included, is still handled by the parent.
        super.onClick(view);
    }
}
