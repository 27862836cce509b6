package ir.elrira.ayannetworking.api;

import ir.elrira.ayannetworking.ayanModel.AyanRequest;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 *   retrofit interface
 *   AyanNetworking
 *
 */
public interface ApiInterface {

    //post
    @POST()
    Call<ResponseBody> callApi(
            @Url String url,
            @Body AyanRequest ayanNetworkRequest,
            @HeaderMap Map<String, String> headerMap
    );

}
