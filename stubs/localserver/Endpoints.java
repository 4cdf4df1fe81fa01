// Part of the backends' stand-in (see LocalServer): the endpoints of each part of the app.
package localserver;

final class Endpoints {

    private Endpoints() {
    }

    static void registerAll() {
        Accounts.register();
        Scenes.register();
        Messages.register();
        Finder.register();
        Health.register();
        Qiniu.register();
        AppConfig.register();
        Eid.register();
        DjLocks.register();
        KjxLocks.register();
        YskLocks.register();
        Mine.register();
        QrCodes.register();
        SceneAdmin.register();
        Cars.register();
        CarRecords.register();
        DeviceAdd.register();
        DeviceData.register();
        DeviceManager.register();
        SceneUsers.register();
        StaticMaps.register();
        Repairs.register();
        StageProducts.register();
        resetAll();
    }

    static void resetAll() {
        Accounts.reset();
        Scenes.reset();
        Messages.reset();
        Finder.reset();
        Health.reset();
        Qiniu.reset();
        AppConfig.reset();
        Eid.reset();
        DjLocks.reset();
        KjxLocks.reset();
        YskLocks.reset();
        DeviceAdd.reset();
        Cameras.reset();
        DeviceData.reset();
        DeviceManager.reset();
        SceneUsers.reset();
        Repairs.reset();
        StageProducts.reset();
    }
}
