/*
 * Lists the names returned by the referred-users request. onCreate sets up the list with an inner
 * adapter that reads the activity's names list directly, then starts the request. Both the success
 * and the failure callbacks go through parseJson, so either outcome ends with the names or the
 * no-data text shown.
 */
package code.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvizo.android.R;
import com.alvizo.android.databinding.InflateReferredListBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

/** The users who signed up with the referral code (Refer → Total referred). */
public class ReferredActivity extends BaseActivity {
    /**
     * The adapter has no copy of its own and reads this list. It is refilled in place before each
     * notifyDataSetChanged.
     */
    ArrayList<String> names = new ArrayList<>();
    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referred);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(new Adapter());
        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/ReferredList", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String msg) {
                // An empty object has no "coinlord", so parseJson throws inside its try block. The
                // list is cleared and the no-data text is shown, just as for an empty reply.
                parseJson(new JSONObject());
            }
        });
    }

    private void parseJson(JSONObject jsonObject) {
        names.clear();
        try {
            JSONObject coinlord = jsonObject.getJSONObject("coinlord");
            if (coinlord.getString("resCode").equals("1")) {
                JSONArray data = coinlord.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // getString throws on the first item without a "name". Names added before that
                    // item are kept.
                    names.add(data.getJSONObject(i).getString("name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getAdapter() returns the Adapter set in onCreate, which is attached before the request
        // is sent.
        rvList.getAdapter().notifyDataSetChanged();
        findViewById(R.id.tvNoDataFound).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(InflateReferredListBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.b.tvName.setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            InflateReferredListBinding b;
            Holder(InflateReferredListBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}
