// Part of the backends' stand-in (see LocalServer): the endpoints of each part of the app.
package localserver;

final class Endpoints {

    private Endpoints() {
    }

    static void registerAll() {
        Accounts.register();
        Scenes.register();
        Mine.register();
        Qiniu.register();
        QrCodes.register();
        resetAll();
    }

    static void resetAll() {
        Accounts.reset();
        Scenes.reset();
        Qiniu.reset();
    }
}
