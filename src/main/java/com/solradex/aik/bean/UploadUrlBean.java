/*
 * Upload grant returned by UserInfomodel.getUploadUrl: where to send a file and the form values
 * that go with it. FeedBackActivity posts accessKeyId, policy, signature and key as text parts
 * next to the file, sent to url. On a 204 answer it builds the file's address from url and key.
 */
package com.solradex.aik.bean;

public class UploadUrlBean {

    /**
     * Upload host, without a trailing "/"; the file ends up at url + "/" + key.
     */
    private String url;
    /**
     * Object name under url. It is sent as its own form part of the upload and also used to build
     * the final address.
     */
    private String key;
    private String accessKeyId;
    private String policy;
    private String signature;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "UploadUrlBean{" +
                "url='" + url + '\'' +
                ", key='" + key + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", policy='" + policy + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}
