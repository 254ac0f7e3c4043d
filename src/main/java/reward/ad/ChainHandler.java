package reward.ad;

/**
 * A link in a chain that passes unlock requests forward, on click or on retry.
 */
public interface ChainHandler {
    void setNext(ChainHandler handler);

    void handleRetry(AdRequest request);
    void handleClick(AdRequest request);
}
