package zalvera.inc.trucos.para.whatsapp.dos;

/**
 * How a page's background is filled. Pages pass NONE: the layout stays as it is.
 */
public enum BackgroundMode
{
    NONE
}
