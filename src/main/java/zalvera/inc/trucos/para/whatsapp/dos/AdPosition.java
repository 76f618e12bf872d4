package zalvera.inc.trucos.para.whatsapp.dos;

/**
 * Where a page places its ad banner. Pages pass NONE: no banner is placed.
 */
public enum AdPosition
{
    NONE
}
