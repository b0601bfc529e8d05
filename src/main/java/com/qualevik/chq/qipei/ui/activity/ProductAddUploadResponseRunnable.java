/*
 * Pairs a ProductAddActivity_ with an upload reply string. run forwards both to the static
 * runOnUploadResponse on whatever thread executes it, and repeated runs deliver the same reply.
 */
package com.qualevik.chq.qipei.ui.activity;

/**
 * Wraps an upload reply so it can be handed to the activity later.
 */
class ProductAddUploadResponseRunnable implements Runnable {

    final ProductAddActivity_ activity;
    final String message;

    ProductAddUploadResponseRunnable(ProductAddActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ProductAddActivity_.runOnUploadResponse(activity, message);
    }
}
