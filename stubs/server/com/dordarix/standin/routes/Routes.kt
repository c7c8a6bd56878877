/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.Router

/** One feature area's endpoints. */
interface Routes {
    fun register(r: Router)

    companion object {
        /** Every area's endpoints; an area adds its object here. */
        val all: List<Routes> = listOf(
            AuthRoutes,
            UserRoutes,
            HomeRoutes,
            ContentRoutes,
            BrowseRoutes,
            CdnRoutes,
            LinkRoutes,
            CouponPointRoutes,
            WebRoutes,
            ReviewRoutes,
            ReviewScreenRoutes,
            SearchRoutes,
            DetailRoutes,
            PaymentRoutes,
            CurationRoutes,
            AccountRoutes,
            StayBookingRoutes,
        )
    }
}
