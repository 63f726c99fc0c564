package alsavo.com.decorate.base;

/**
 * Base of FinishAty, the screen shown when the account signs in elsewhere. It works as BaseAty.
 */
public abstract class BaseFinAty extends BaseAty {
}
