// Part of the seller back-end stand-in (see SellerBackend).
package backend;

/**
 * Registers every group of endpoints.
 */
final class Routes {
    private Routes() {
    }

    static void registerAll(SellerBackend b) {
        AuthRoutes.register(b);
        CommonRoutes.register(b);
        MemberRoutes.register(b);
        StockRoutes.register(b);
        AfterSaleRoutes.register(b);
        OrderRoutes.register(b);
        ProductRoutes.register(b);
        ProductEditRoutes.register(b);
        DistributionRoutes.register(b);
        ArchiveRoutes.register(b);
        StoreRoutes.register(b);
        SettingsRoutes.register(b);
        FindPwdRoutes.register(b);
        HomeRoutes.register(b);
        ValetRoutes.register(b);
    }
}
