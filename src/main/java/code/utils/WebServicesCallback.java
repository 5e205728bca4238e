/*
 * Receives a WebServices result: the JSON response or the error body.
 */
package code.utils;

import org.json.JSONObject;

public interface WebServicesCallback {
    void OnJsonSuccess(JSONObject response);

    void OnFail(String message);
}
