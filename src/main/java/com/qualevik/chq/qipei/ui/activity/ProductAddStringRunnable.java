package com.qualevik.chq.qipei.ui.activity;

/**
 * Wraps an upload reply so it can be handed to the activity later.
 */
class ProductAddStringRunnable implements Runnable {

    final ProductAddActivity_ activity;
    final String message;

    ProductAddStringRunnable(ProductAddActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ProductAddActivity_.runOnUploadResponse(activity, message);
    }
}
