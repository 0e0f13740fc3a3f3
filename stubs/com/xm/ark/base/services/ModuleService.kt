// Stand-in for the ad SDK's service registry, which serves a stand-in scene-ad service.
package com.xm.ark.base.services

interface IModuleSceneAdService {
    val sdkVersionName: String
}

object ModuleService {
    fun <T> getService(clazz: Class<T>): T = clazz.cast(object : IModuleSceneAdService {
        override val sdkVersionName = "stand-in-1.0"
    })
}
