package agreement;

/**
 * The SDK settings kept for one thread; a thread without its own gets new SdkConfig(0).
 */
public class SdkConfig {

    private final int type;

    public SdkConfig(int type) {
        this.type = type;
    }
}
