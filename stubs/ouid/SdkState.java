// Stands in for the open-id SDK's state holder (package ouid, as imported): whether init has run
// and whether the device supports the ids.
package ouid;

public class SdkState {

    public static volatile boolean initialized;

    public static volatile boolean supported;
}
