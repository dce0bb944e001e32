// Stand-in for the Umeng update SDK's UpdateResponse (no registry serves it): the result of an update check.
package com.umeng.update;

public class UpdateResponse {
}
