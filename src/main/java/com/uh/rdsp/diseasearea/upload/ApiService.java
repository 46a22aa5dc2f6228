/*
 * Declares Retrofit endpoints that post multipart uploads to one file-upload path and return the
 * response body as an RxJava Observable of String. The overloads differ only in how the parts are
 * supplied.
 */
package com.uh.rdsp.diseasearea.upload;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiService {

    /**
     * 基本图片文件上传
     */
    @Multipart
    @POST("pub/fileuploads?moduleName=hospital")
    Observable<String> uploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * 基本图片文件上传
     * @param moduleName 模块名
     */
    @Multipart
    @POST("pub/fileuploads?moduleName=hospital")
    Observable<String> uploadImage(@Part("moduleName") RequestBody moduleName, @Part List<MultipartBody.Part> params);

    /**
     * 上传图片
     */
    @Multipart
    @POST("pub/fileuploads?moduleName=hospital")
    Observable<String> uploadImage(@Part List<MultipartBody.Part> part);

}
