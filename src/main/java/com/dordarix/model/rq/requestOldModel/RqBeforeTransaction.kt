package com.dordarix.model.rq.requestOldModel

data class RqBeforeTransaction(
    var content_pk : Int,         // 콘텐트 PK
    var content_type : String?,    // 콘텐트 TYPE
    var option_pks : String?,      // 콘텐트 OPTION PK
    var class_pk : Int?,          // 클래스 PK
    var type : String?,           // 요청 유형
    var children_pks : String?,   // 유아 pk 목록
    var pay_amount : Int,
    var coupon_pk : Int?,         // 쿠폰 PK
    var point_amount : Int?,      // 포인트 금액
    var shipping_addr_pk : Int?,  // 배송지 PK
    var shipping_memo : String?,  // 배송 메모
    var participant_email : String?, // 참가자 이메일
    var desired_check_in_at: String?,   // 체크인 일자
    var desired_check_out_at: String?,  // 체크아웃 일자
    var playpoint_amount: Int? = 0,     // 사용할 플레이포인트 금액
    var clubpoint_amount: Int? = 0,     // 사용할 클럽포인트 금액
    var playpoint_customer_num: String?,// 플레이포인트 고객 번호
    var playpoint_contract_num: String?,// 플레이포인트 계약 번호
    var playpoint_membership_name: String?,// 플레이포인트 멤버십 이름
    var flight_info: FlightInfo?,       //항공 데이터(예약자 정보)
    var flight_passengers: ArrayList<FlightPassengers>?         //항공 데이터(탑승자 정보)
) {
    data class FlightInfo(
        val name: String?,          //항공 예약자 성명
        val email: String?,         //항공 예약자 이메일
        val user_phone: String?,    //항공 예약자 연락처
    )

    data class FlightPassengers(    //탑승자 정보
        val option_pk: Int?,        //옵션 pk
        val name: String?,          //항공 탑승자 성명
        val gender: String?,        //항공 탑승자 성별
        val birthday: String?,      //항공 탑승자 생일
        val nationality: String?    //항공 탑승자 국적
    )
}
