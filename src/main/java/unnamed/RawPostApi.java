/*
 * A Retrofit service that sends a POST with a TransactionKeyInput body to a full URL given on each
 * call and returns a Call for KeyDataOutput.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface RawPostApi {
    @POST
    Call<KeyDataOutput> postUrl(@Url String url, @Body TransactionKeyInput body);
}
