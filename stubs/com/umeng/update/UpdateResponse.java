// Stand-in for Umeng update's com.umeng.update.UpdateResponse: never made, since there is never an update.
package com.umeng.update;

public class UpdateResponse {
}
