package alsavo.com.decorate.share;

/**
 * Receives the result of a share started by ShareForApp.
 */
public interface ShareBeBackListener {

    void beBack(ShareForApp.PlatformForShare platformForShare, ShareForApp.StatusForShare statusForShare, int errorCode);
}
