package com.zaldeto.arccustomerapp.model.community;

/**
 * A post ready to upload: the trimmed video's path, its thumbnail (base64) and extension, the
 * caption, and the post id when one is edited.
 */
public class PostUploadDO {
    public String trimmedVideoPath;
    public String encodeUrl;
    public String extension;
    public String caption;
    public String postId;

    public String getTrimmedVideoPath() {
        return trimmedVideoPath;
    }

    public String getEncodeUrl() {
        return encodeUrl;
    }

    public String getExtension() {
        return extension;
    }

    public String getCaption() {
        return caption;
    }

    public String getPostId() {
        return postId;
    }
}
