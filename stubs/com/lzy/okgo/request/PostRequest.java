// Stand-in for OkGo 2.x (com.lzy.okgo): POST request; fields go as a form, or as multipart when a file is added.
package com.lzy.okgo.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file) {
        if (file != null) files.put(key, file);
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.entrySet())
                for (String v : e.getValue()) form.add(e.getKey(), v);
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.entrySet())
                for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
            for (Map.Entry<String, File> e : files.entrySet()) {
                File f = e.getValue();
                String name = f.getName().toLowerCase();
                // Only names ending in .jpg, .jpeg or .png get an image type here, and any other
                // file is sent as application/octet-stream; OkGo itself looks up the type from the
                // file name through URLConnection's file name map.
                String type = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                        : name.endsWith(".png") ? "image/png" : "application/octet-stream";
                multi.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse(type), f));
            }
            body = multi.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
