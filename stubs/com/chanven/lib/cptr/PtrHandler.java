// Stands in for cube-ptr's PtrHandler (com.chanven.lib.cptr.PtrHandler): told when a pull-down
// refresh of a PtrFrameLayout starts.
package com.chanven.lib.cptr;

public interface PtrHandler {

    void onRefreshBegin(PtrFrameLayout frame);
}
