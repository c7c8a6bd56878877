/*
 * Mutable checkout model whose property names Gson uses as JSON keys. The top level holds request,
 * product name, discounts, pay methods and address, each null until set. Each payment method and
 * the coupon nest as an amount plus an optional options object. Four properties take hyphenated
 * keys through @SerializedName, because Kotlin names cannot contain hyphens.
 */
package com.dordarix.model.rq

import com.google.gson.annotations.SerializedName

class RqCartCheckOut {

    var request: String? = null
    var discounts: DiscountsBean? = null
    var pay_methods: PayMethodsBean? = null
    var address: AddressBean? = null
    var product_name: String? = null

    /**
     * Prints only pay methods, discounts and address; request and product_name are left out.
     */
    override fun toString(): String {
        return "RqStoreCartCheckOut(pay_methods=$pay_methods, discounts=$discounts, address=$address"
    }

    /**
     * Each method is its own nullable property, so any subset of the three can be set in one
     * checkout.
     */
    class PayMethodsBean {

        /**
         * Gson reads and writes this property under "dordarix-point" instead of its field name;
         * the two annotations below do the same.
         */
        @SerializedName("dordarix-point")
        var nolbalpoint: NolbalpointBean? = null
        @SerializedName("p-point")
        var ppoint: PpointBean? = null
        @SerializedName("dordarix-iamport")
        var nolbaliamport: NolbaliamportBean? = null

        override fun toString(): String {
            return "PayMethodsBean(nolbalpoint=$nolbalpoint, ppoint=$ppoint, nolbaliamport=$nolbaliamport)"
        }


        class NolbalpointBean {
            /**
             * A non-null Int, so a bean created without setting amount still sends 0.
             */
            var amount: Int = 0

            override fun toString(): String {
                return "NolbalpointBean(amount=$amount)"
            }
        }

        class NolbaliamportBean {
            override fun toString(): String {
                return "NolbaliamportBean(amount=$amount, options=$options)"
            }

            var amount: Int = 0
            /**
             * Stays null unless assigned; with Gson's default settings a null field is left out of
             * the output.
             */
            var options: PaymentOptionBean? = null

            class PaymentOptionBean {
                var payment_type: String? = null

                override fun toString(): String {
                    return "PaymentOptionBean(payment_type=$payment_type)"
                }

            }


        }

        class PpointBean {
            override fun toString(): String {
                return "PpointBean(amount=$amount, options=$options)"
            }

            var amount: Int = 0
            var options: OptionsBean? = null

            class OptionsBean {
                /**
                 * Defaults to empty strings rather than null, so all three keys are sent even when
                 * unset.
                 */
                var customer_number: String = ""
                var contract_number: String = ""
                var membership_name: String = ""

                override fun toString(): String {
                    return "OptionsBean(customer_number=$customer_number, contract_number=$contract_number, membership_name=$membership_name)"
                }
            }

        }

    }

    /**
     * Holds only the coupon discount, serialized under one hyphenated key.
     */
    class DiscountsBean {
        override fun toString(): String {
            return "DiscountsBean(nolbalcoupon=$nolbalcoupon)"
        }

        /**
         * Gson maps this property to the "dordarix-coupon" key.
         */
        @SerializedName("dordarix-coupon")
        var nolbalcoupon: NolbalcouponBean? = null


        class NolbalcouponBean {
            override fun toString(): String {
                return "NolbalcouponBean(amount=$amount, options=$options)"
            }

            var amount: Int = 0
            var options: CouponOptionsBean? = null

            class CouponOptionsBean {
                override fun toString(): String {
                    return "CouponOptionsBean(coupon_branch_id=$coupon_branch_id, coupon_name=$coupon_name)"
                }

                /**
                 * Both coupon fields are nullable and default to null.
                 */
                var coupon_branch_id: String? = null
                var coupon_name: String? = null
            }
        }
    }
    /**
     * Snake_case names serve directly as JSON keys; every address field is nullable.
     */
    class AddressBean {
        var postal_code:String? = null
        var address1:String? = null
        var address2:String? = null
        var receiver_name:String? = null
        var receiver_phone:String? = null

        override fun toString(): String {
            return "AddressBean(postal_code=$postal_code, address1=$address1, address2=$address2, receiver_name=$receiver_name, receiver_phone=$receiver_phone)"
        }
    }
}
